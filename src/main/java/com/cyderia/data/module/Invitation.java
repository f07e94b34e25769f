package com.cyderia.data.module;

/**
 * 邀请的司机
 */
public class Invitation {
}
