/*
 * Declares an empty final class that carries no fields or methods.
 */
package com.zalratia.main.api;

public final class Marker {}
