package com.pelrorix.www;

import java.io.IOException;
import java.io.UncheckedIOException;

import server.ApiServer;

/**
 * Starts the API server replacement (stubs/server) once per class loader on a free port of 127.0.0.1 and
 * points the app at it: the system property "pelrorix.api.base" that HttpManager reads.
 */
public final class TestServer {
    private static ApiServer server;

    private TestServer() {
    }

    public static synchronized ApiServer get() {
        if (server == null) {
            try {
                server = ApiServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("pelrorix.api.base", server.baseUrl());
        return server;
    }
}
