package com.jalvolia.zoom.sdk.libs;

/** Builder of ah. */
public final class ai {
    private boolean serializeNulls = false;

    public ai() {
    }

    /** Write null members too. */
    public ai ˋ() {
        this.serializeNulls = true;
        return this;
    }

    public ah ˏ() {
        return new ah(serializeNulls);
    }
}
