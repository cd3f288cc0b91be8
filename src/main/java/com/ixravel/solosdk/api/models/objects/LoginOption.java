package com.ixravel.solosdk.api.models.objects;

/** The concept's login option ("login-option"). */
public class LoginOption {
}
