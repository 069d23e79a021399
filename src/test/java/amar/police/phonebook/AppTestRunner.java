package amar.police.phonebook;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric leaves every class under "kotlin." to the plain class loader (it means Kotlin's
 * standard library, which is not on this classpath), but the app's screens live in
 * kotlin.sequences and kotlin.collections. This runner loads them in the sandbox like the rest
 * of the app; tests of those screens run with it.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Starting from the default configuration keeps every other Robolectric rule as it was.
        InstrumentationConfiguration.Builder builder = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        // Dropping the "kotlin." prefix makes the sandbox load kotlin.sequences and
        // kotlin.collections too. Without it those screens load outside the sandbox and see no
        // instrumented Android classes.
        builder.packagesToNotAcquire.remove("kotlin.");
        return builder.build();
    }
}
