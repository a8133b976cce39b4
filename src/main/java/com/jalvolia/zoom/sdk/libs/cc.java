package com.jalvolia.zoom.sdk.libs;

/** Kinds of JSON token a reader (cd) can be at. */
public enum cc {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT
}
