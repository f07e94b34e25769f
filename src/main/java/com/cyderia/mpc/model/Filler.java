/*
 * Declares no members, so its instances carry no data beyond their own identity.
 */
package com.cyderia.mpc.model;

public class Filler {

}
