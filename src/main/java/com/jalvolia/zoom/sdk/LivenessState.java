package com.jalvolia.zoom.sdk;

import java.io.Serializable;

/**
 * Enum indication liveness state
 */
enum LivenessState implements Serializable {
    LIVENESS_NOT_CALCULATED(0),
    LIVENESS_UNDETERMINED(1),
    ALIVE(2);

    private final int code;

    /**
     * @param i The code of the enum member.
     */
    private LivenessState(int i) {
        this.code = i;
    }

}
