package com.evnenix;

import com.evnenix.stubserver.StubServer;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the app's host: it installs the manifest's content providers before the
 * application starts, as Android does (Firebase's FirebaseInitProvider), and starts the replacement
 * API server (stubs/server) once per JVM, pointing the app's three hosts at it (the settings
 * ApiModule reads).
 */
public class AppTestRunner extends RobolectricTestRunner {
    static final StubServer SERVER = StubServer.start(0);

    static {
        System.setProperty("api.endpoint", SERVER.baseUrl() + "/api/v1");
        System.setProperty("dmp.endpoint", SERVER.baseUrl() + "/dmp");
        System.setProperty("chatbot.endpoint", SERVER.baseUrl() + "/chatbot");
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
