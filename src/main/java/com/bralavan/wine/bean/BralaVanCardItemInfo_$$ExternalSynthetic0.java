package com.bralavan.wine.bean;

/**
 * This class declares no fields or methods.
 */
public class BralaVanCardItemInfo_$$ExternalSynthetic0
{
}
