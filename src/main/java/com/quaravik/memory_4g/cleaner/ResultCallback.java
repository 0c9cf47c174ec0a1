/*
 * Two-method callback contract for reporting whether an operation succeeded or failed.
 */
package com.quaravik.memory_4g.cleaner;

public interface ResultCallback 
{
    public void onSuccess();
    
    public void onFailure();
}
