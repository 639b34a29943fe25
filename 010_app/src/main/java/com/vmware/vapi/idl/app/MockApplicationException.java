package com.vmware.vapi.idl.app;

/**
 * Application exception for mocking applications used in testing
 *
 */
public class MockApplicationException extends ApplicationException {

    /**
     * Initializes an application exception with a code and message.
     *
     * @param exitCode {@link #getExitCode()}
     * @param message  {@link Throwable#getMessage()}
     */
    public MockApplicationException(ApplicationInfo app, int exitCode, String message,
                                    Exception e) {
        // Adds no state of its own. Every constructor hands its arguments straight to
        // ApplicationException, so this class differs from its parent only by type.
        super(app, exitCode, message, e);
    }

    /**
     * Initializes an application exception with a code and message.
     *
     * @param exitCode {@link #getExitCode()}
     * @param message  {@link Throwable#getMessage()}
     */
    public MockApplicationException(ApplicationInfo app, int exitCode, String message) {
        super(app, exitCode, message);
    }

    /**
     * Initializes an application exception with a code.
     *
     * @param exitCode {@link #getExitCode()}
     */
    public MockApplicationException(ApplicationInfo app, int exitCode) {
        // No message is given here, so getMessage() returns whatever ApplicationException sets for
        // this form.
        super(app, exitCode);
    }

}
