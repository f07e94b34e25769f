/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.cyderia.mpc.model;

public class Blank {

}
