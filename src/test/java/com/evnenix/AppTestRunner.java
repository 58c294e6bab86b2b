package com.evnenix;

import com.evnenix.stubserver.StubServer;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the app's host: it installs the manifest's content providers before the
 * application starts, as Android does (Firebase's FirebaseInitProvider), and starts the replacement
 * API server (stubs/server) anew for each test class, pointing the app's three hosts at it (the
 * settings ApiModule reads). Each test starts like a fresh process (see Lifecycle).
 */
public class AppTestRunner extends RobolectricTestRunner {
    /** The server of the test class that runs (set in the sandbox, where the tests read it). */
    public static StubServer SERVER;
    private static Class<?> serverClass;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /** A fresh server (its seed state) for each test class, so classes don't use up each other's data. */
    public static void startServer() {
        if (SERVER != null) SERVER.stop();
        SERVER = StubServer.start(0);
        System.setProperty("api.endpoint", SERVER.baseUrl() + "/api/v1");
        System.setProperty("dmp.endpoint", SERVER.baseUrl() + "/dmp");
        System.setProperty("chatbot.endpoint", SERVER.baseUrl() + "/chatbot");
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        if (serverClass != getTestClass().getJavaClass()) {
            serverClass = getTestClass().getJavaClass();
            sandbox.bootstrappedClass(AppTestRunner.class).getMethod("startServer").invoke(null);
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return Lifecycle.class;
    }

    /**
     * ButterKnife turns clicks off for a moment after each click and back on through a main-looper
     * message; a test that ends before that message runs would leave clicks off for the next one.
     * Glide keeps the previous test's application in its singleton.
     */
    public static class Lifecycle extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            try {
                Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
                enabled.setAccessible(true);
                enabled.setBoolean(null, true);
                Field glide = Glide.class.getDeclaredField("glide");
                glide.setAccessible(true);
                glide.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
