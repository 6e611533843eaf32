package com.zalratia.main.api;

/** A name/value entry with a flag byte and the holder it belongs to. */
public final class ReaderState {
    public String name;
    public String value;
    public byte flag;
    /**
     * Set only through the constructor.
     */
    private StateHolder owner;

    public ReaderState(StateHolder owner) { this.owner = owner; }
}
