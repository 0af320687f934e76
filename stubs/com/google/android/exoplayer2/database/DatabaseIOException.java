package com.google.android.exoplayer2.database;

import android.database.SQLException;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer's DatabaseIOException (ExoPlayer is not served here): the checked
 * exception that wraps a SQLException from a database read or write.
 */
public final class DatabaseIOException extends IOException {
    public DatabaseIOException(SQLException cause) {
        super(cause);
    }
}
