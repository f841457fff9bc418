#!/usr/bin/env bash
# Starts the app on the device stand-in (Robolectric) against the backend stand-in, then follows the
# steps file if one is given. Prints the visible texts and writes target/start/NN.png after the start
# and after each step.   usage: bash start.sh [steps-file]
set -euo pipefail
cd "$(dirname "$0")"
steps=""; [ $# -gt 0 ] && steps=$(realpath "$1")
mvn -B -q test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false -Dsteps="$steps" \
  -DtrimStackTrace=false 2>&1 | grep -v 'Robolectric\] WARN\|^\s*$' || true
