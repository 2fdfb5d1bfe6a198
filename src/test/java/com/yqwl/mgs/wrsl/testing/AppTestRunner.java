package com.yqwl.mgs.wrsl.testing;

import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * RobolectricTestRunner that installs the manifest's content providers at application start, as Android does
 * (Robolectric 4.18.1 has that code but leaves it off, with no config switch; its setter lives in the sandbox
 * class loader, hence reflection). The flag is reset after set-up: the sandbox is shared with other test classes.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod)
            throws Throwable {
        TestEnvironment env = ((AndroidSandbox) sandbox).getTestEnvironment();
        Method setter = env.getClass().getMethod("setInstallContentProviders", boolean.class);
        setter.invoke(env, true);
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod); // creates the application
        } finally {
            setter.invoke(env, false);
        }
    }
}
