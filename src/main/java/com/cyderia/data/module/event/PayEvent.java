/*
 * Holds no fields or methods, so an instance carries only its type.
 */
package com.cyderia.data.module.event;

public class PayEvent {
}
