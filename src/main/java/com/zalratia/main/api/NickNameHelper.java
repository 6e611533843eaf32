package com.zalratia.main.api;

/**
 * Created where a nickname is encoded for the user centre; it holds nothing.
 */
final class NickNameHelper {
}
