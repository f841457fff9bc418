package com.firebase.jobdispatcher;

/**
 * Stand-in for the job dispatcher's Job: the service to run and its tag.
 */
public class Job implements JobParameters {
    final Class<? extends JobService> service;
    private final String tag;

    Job(Builder builder) {
        service = builder.service;
        tag = builder.tag;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public static class Builder {
        private Class<? extends JobService> service;
        private String tag;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Unchecked here; the library's build throws if service or tag is missing.
         */
        public Job build() {
            return new Job(this);
        }
    }
}
