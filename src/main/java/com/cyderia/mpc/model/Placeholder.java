/*
 * Empty type with no fields, constructors or methods beyond the Java defaults.
 */
package com.cyderia.mpc.model;

public class Placeholder {

}
