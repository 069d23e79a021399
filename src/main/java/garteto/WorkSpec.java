package garteto;

/**
 * The specification of a unit of work.
 */
public class WorkSpec {

    static {
        Logger.tagWithName("WorkSpec");
    }

    /**
     * The unique identifier for this {@link WorkSpec}.
     */
    public String id;

    /**
     * The class name of the worker.
     */
    public String workerClassName;

    /**
     * The class name of the input merger, if any.
     */
    public String inputMergerClassName;

    /**
     * The {@link Data} to be consumed by the worker.
     */
    public Data input;

    /**
     * The {@link Data} to be produced by the worker.
     */
    public Data output;

    /**
     * The delay in milliseconds before the first run.
     */
    public long initialDelay;

    /**
     * The repeat interval in milliseconds, or 0 if the work is not periodic.
     */
    public long intervalDuration;

    /**
     * The flex interval of the flex time window of the next run of this periodic
     * {@link WorkSpec} (if running periodically).
     */
    public long flexDuration;

    /**
     * The {@link Constraints} for running this {@link WorkSpec}.
     */
    public Constraints constraints;

    /**
     * The number of failed run attempts for this {@link WorkSpec}, if any.
     */
    public int runAttemptCount;

    /**
     * The {@link BackoffPolicy} for creating a delay in between run attempts for this
     * {@link WorkSpec}.
     */
    public BackoffPolicy backoffPolicy;

    /**
     * The delay in milliseconds between run attempts.
     */
    public long backoffDelayDuration;

    /**
     * The current state for this {@link WorkSpec}.
     */
    public WorkState state;

    /**
     * The time in milliseconds at which the current period started, or 0 if none has started.
     */
    public long periodStartTime;

    /**
     * The time in milliseconds at which scheduling was requested.
     */
    public long scheduleRequestedAt;

    /**
     * The last enqueue time in milliseconds; -1 by default.
     */
    public long lastEnqueueTime;

    /**
     * Instantiates a new work specification.
     *
     * @param id          The identifier for the {@link WorkSpec}
     * @param workerClass The name of the worker's class
     */
    public WorkSpec(String id, String workerClass) {
        // Defaults match the field docs: enqueued, empty data, no constraints, exponential backoff
        // from 30000 ms, and -1 for no enqueue time yet.
        this.state = WorkState.ENQUEUED;
        this.input = Data.EMPTY;
        this.output = Data.EMPTY;
        this.constraints = Constraints.NONE;
        this.backoffPolicy = BackoffPolicy.EXPONENTIAL;
        this.backoffDelayDuration = 30000L;
        this.lastEnqueueTime = -1L;

        this.id = id;
        this.workerClassName = workerClass;
    }

    /**
     * Creates a copy of the {@link WorkSpec}.
     *
     * @param other Another instance of {@link WorkSpec}
     */
    public WorkSpec(WorkSpec other) {
        // Starts from the same defaults, then overwrites every field from other. A new field must
        // be copied here too, or copies silently keep its default.
        this.state = WorkState.ENQUEUED;
        this.input = Data.EMPTY;
        this.output = Data.EMPTY;
        this.constraints = Constraints.NONE;
        this.backoffPolicy = BackoffPolicy.EXPONENTIAL;
        this.backoffDelayDuration = 30000L;
        this.lastEnqueueTime = -1L;

        id = other.id;
        workerClassName = other.workerClassName;
        state = other.state;
        inputMergerClassName = other.inputMergerClassName;
        // Data and Constraints get new instances built from other's, rather than sharing other's
        // references.
        output = new Data(other.output);
        input = new Data(other.input);
        initialDelay = other.initialDelay;
        intervalDuration = other.intervalDuration;
        flexDuration = other.flexDuration;
        constraints = new Constraints(other.constraints);
        runAttemptCount = other.runAttemptCount;
        backoffPolicy = other.backoffPolicy;
        backoffDelayDuration = other.backoffDelayDuration;
        periodStartTime = other.periodStartTime;
        scheduleRequestedAt = other.scheduleRequestedAt;
        lastEnqueueTime = other.lastEnqueueTime;
    }

    /**
     * Returns the next run time as epoch milliseconds. Backed-off work takes precedence over the
     * periodic schedule.
     */
    public long calculateNextRunTime() {
        // runAttemptCount is at least 1 here, so the exponent is never negative. With 30000 ms,
        // exponential gives 30000, 60000, 120000 for attempts 1 to 3; linear gives 30000, 60000,
        // 90000.
        if (isBackedOff()) {
            // This is for backoff calculations.
            long delay = backoffPolicy == BackoffPolicy.LINEAR
                    ? runAttemptCount * backoffDelayDuration
                    : (long) Math.scalb(backoffDelayDuration, runAttemptCount - 1);
            // The delay counts from periodStartTime and is capped at 18000000 ms (5 hours). A huge
            // exponent makes scalb return infinity, which the cast turns into Long.MAX_VALUE, so
            // the cap still applies.
            return periodStartTime + Math.min(18000000L, delay);
        } else if (isPeriodic()) {
            long currentTimeMillis = System.currentTimeMillis();
            // Before the first period, the schedule counts from now plus initialDelay.
            long base = periodStartTime == 0 ? currentTimeMillis + initialDelay : periodStartTime;
            // E.g. interval 900000 and flex 300000: the first run is at base + 600000, and later
            // runs at periodStartTime + 900000.
            if (flexDuration != intervalDuration) {
                // Before the first period the flex is subtracted, so the first run
                // may fall inside the first flex window.
                return base + intervalDuration + (periodStartTime == 0 ? (-1 * flexDuration) : 0);
            }
            // Without a flex window, the first run is at base itself, and later runs are one
            // interval after the period start.
            return base + (periodStartTime != 0 ? intervalDuration : 0);
        } else {
            // One-time work: initialDelay counts from the period start, or from now if no period
            // has started.
            long offset = periodStartTime == 0 ? System.currentTimeMillis() : periodStartTime;
            return offset + initialDelay;
        }
    }

    /**
     * @return {@code false} if this {@link WorkSpec} does not have any {@link Constraints}.
     */
    public boolean hasConstraints() {
        return !Constraints.NONE.equals(constraints);
    }

    /**
     * @return {@code true} if this {@link WorkSpec} has been back-off due to failure.
     */
    public boolean isBackedOff() {
        // calculateNextRunTime relies on this requiring runAttemptCount > 0 for its exponent.
        return state == WorkState.ENQUEUED && runAttemptCount > 0;
    }

    /**
     * @return {@code true} if this {@link WorkSpec} represents periodic work.
     */
    public boolean isPeriodic() {
        // Any nonzero interval counts as periodic.
        return intervalDuration != 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || WorkSpec.class != o.getClass()) {
            return false;
        }

        WorkSpec workSpec = (WorkSpec) o;
        // Compares every field that hashCode uses. Keep the two in step when fields change.
        if (initialDelay != workSpec.initialDelay) {
            return false;
        }
        if (intervalDuration != workSpec.intervalDuration) {
            return false;
        }
        if (flexDuration != workSpec.flexDuration) {
            return false;
        }
        if (runAttemptCount != workSpec.runAttemptCount) {
            return false;
        }
        if (backoffDelayDuration != workSpec.backoffDelayDuration) {
            return false;
        }
        if (periodStartTime != workSpec.periodStartTime) {
            return false;
        }
        if (scheduleRequestedAt != workSpec.scheduleRequestedAt) {
            return false;
        }
        if (lastEnqueueTime != workSpec.lastEnqueueTime) {
            return false;
        }
        // id, workerClassName, output, input and constraints are dereferenced on this side, so
        // they must be non-null. Only inputMergerClassName may be null.
        if (!id.equals(workSpec.id)) {
            return false;
        }
        if (state != workSpec.state) {
            return false;
        }
        if (!workerClassName.equals(workSpec.workerClassName)) {
            return false;
        }
        if (inputMergerClassName != null ? !inputMergerClassName.equals(workSpec.inputMergerClassName)
                : workSpec.inputMergerClassName != null) {
            return false;
        }
        if (!output.equals(workSpec.output)) {
            return false;
        }
        if (!input.equals(workSpec.input)) {
            return false;
        }
        if (!constraints.equals(workSpec.constraints)) {
            return false;
        }
        return backoffPolicy == workSpec.backoffPolicy;

    }

    @Override
    public int hashCode() {
        // state and backoffPolicy must also be non-null here, unlike in equals, where they are
        // compared by reference.
        int result = id.hashCode();
        result = 31 * result + state.hashCode();
        result = 31 * result + workerClassName.hashCode();
        result = 31 * result + (inputMergerClassName != null ? inputMergerClassName.hashCode() : 0);
        result = 31 * result + output.hashCode();
        result = 31 * result + input.hashCode();
        // Each long folds into an int by XOR of its high and low 32 bits.
        result = 31 * result + (int) (initialDelay ^ (initialDelay >>> 32));
        result = 31 * result + (int) (intervalDuration ^ (intervalDuration >>> 32));
        result = 31 * result + (int) (flexDuration ^ (flexDuration >>> 32));
        result = 31 * result + constraints.hashCode();
        result = 31 * result + runAttemptCount;
        result = 31 * result + backoffPolicy.hashCode();
        result = 31 * result + (int) (backoffDelayDuration ^ (backoffDelayDuration >>> 32));
        result = 31 * result + (int) (periodStartTime ^ (periodStartTime >>> 32));
        result = 31 * result + (int) (scheduleRequestedAt ^ (scheduleRequestedAt >>> 32));
        result = 31 * result + (int) (lastEnqueueTime ^ (lastEnqueueTime >>> 32));
        return result;
    }


    @Override
    public String toString() {
        // Only the id is shown.
        return "{WorkSpec: " + id + "}";
    }

    /**
     * Stores the {@link WorkSpec}'s identifier and {@link WorkState}.
     */
    public static class WorkSpecIdAndState {
        /**
         * The {@code WorkSpec} identifier.
         */
        public String id;

        /**
         * The {@link WorkState}
         */
        public WorkState state;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (o == null || WorkSpecIdAndState.class != o.getClass()) {
                return false;
            }

            WorkSpecIdAndState that = (WorkSpecIdAndState) o;

            if (state != that.state) {
                return false;
            }
            return id.equals(that.id);

        }

        @Override
        public int hashCode() {
            // id and state must both be non-null, or this throws NullPointerException.
            int result = id.hashCode();
            result = 31 * result + state.hashCode();
            return result;
        }
    }
}
