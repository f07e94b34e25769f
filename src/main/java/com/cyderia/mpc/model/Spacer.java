/*
 * Has no fields or methods; only the implicit no-argument constructor exists.
 */
package com.cyderia.mpc.model;

public class Spacer {

}
