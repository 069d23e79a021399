package androidx.annotation;

// Stand-in for the platform SDK's nullness annotation that the decompiled SDK internals use; it
// ships only in the SDK's compile-time android.jar.
public @interface RecentlyNonNull {
}
