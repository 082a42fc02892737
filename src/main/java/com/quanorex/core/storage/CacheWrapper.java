/*
 * Pairs a value with a remaining-time count; it counts as expired once that count reaches zero or
 * below, and present when the value is non-null.
 */
package com.quanorex.core.storage;

public class CacheWrapper<T> {
    private int timeLeft;
    private T element;

    public CacheWrapper(int timeLeft, T element){
        this.timeLeft = timeLeft;
        this.element = element;
    }

    public int getTimeLeft(){
        return this.timeLeft;
    }

    public T getElement(){
        return this.element;
    }

    public boolean isExpired(){
        return timeLeft <= 0;
    }

    public boolean isPresent(){
        return element != null;
    }
}
