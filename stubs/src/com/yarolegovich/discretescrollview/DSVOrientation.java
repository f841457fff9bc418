package com.yarolegovich.discretescrollview;

/**
 * Stand-in for the DiscreteScrollView library's orientation choice.
 */
public enum DSVOrientation {
    HORIZONTAL, VERTICAL
}
