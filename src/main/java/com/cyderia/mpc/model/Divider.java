/*
 * Empty class with no members; it holds no state and defines no behavior.
 */
package com.cyderia.mpc.model;

public class Divider {

}
