/*
 * Empty class that declares no fields, constructors or methods of its own.
 */
package com.cyderia.mpc.model;

public class Separator {

}
