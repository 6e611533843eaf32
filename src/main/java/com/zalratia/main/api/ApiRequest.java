package com.zalratia.main.api;

/** A name/value entry with a flag byte and the holder it belongs to. */
public final class ApiRequest {
    public String name;
    public String value;
    public byte flag;
    /**
     * Set only through the constructor.
     */
    private EucApiClient owner;

    public ApiRequest(EucApiClient owner) { this.owner = owner; }
}
