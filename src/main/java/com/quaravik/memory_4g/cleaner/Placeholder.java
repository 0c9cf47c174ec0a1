/*
 * Empty class with no fields or methods.
 */
package com.quaravik.memory_4g.cleaner;

public class Placeholder 
{
}
