package com.telnelio.isadanislam;

/**
 * Empty stub class used to trigger Data Binding generation.
 */
public class DataBindingTriggerClass {
}
