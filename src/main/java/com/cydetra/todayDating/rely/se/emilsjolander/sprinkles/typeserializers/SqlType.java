package com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.typeserializers;

/**
 * Storage class of a serialized column.
 */
public enum SqlType {
    /**
     * The only storage class a serializer can declare.
     */
    TEXT
}
