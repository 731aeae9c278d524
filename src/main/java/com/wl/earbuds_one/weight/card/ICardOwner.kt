package com.wl.earbuds_one.weight.card

/**
 * Card持有者接口
 */
interface ICardOwner
