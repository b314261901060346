package com.ai.abc.core.session;

/**
 * Stand-in for the sign-in framework's SessionManager, which is not rebuilt: it holds the session
 * that a caller binds to the current thread, and that session's organization type.
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private final ThreadLocal<Session> session = new ThreadLocal<Session>();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public Session getSession() {
        return session.get();
    }

    /** Binds a session of the given organization type to the current thread. */
    public void bind(String organizationType) {
        session.set(new Session(new SessionContext(organizationType)));
    }

    public static class Session {
        private final SessionContext sessionContext;

        Session(SessionContext sessionContext) {
            this.sessionContext = sessionContext;
        }

        public SessionContext getSessionContext() {
            return sessionContext;
        }
    }

    public static class SessionContext {
        private final String organizationType;

        SessionContext(String organizationType) {
            this.organizationType = organizationType;
        }

        public String getOrganizationType() {
            return organizationType;
        }
    }
}
