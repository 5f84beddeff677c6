package com.quaberio.neckpets.provider;

/**
 * One dispatched order and when it ran.
 */
public class InvorkRecord {
    final String order;
    /**
     * This is wall-clock milliseconds taken when the record is created.
     */
    final long time = System.currentTimeMillis();

    public InvorkRecord(String order) {
        this.order = order;
    }
}
