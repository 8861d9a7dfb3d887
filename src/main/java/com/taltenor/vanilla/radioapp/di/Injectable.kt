package com.taltenor.vanilla.radioapp.di

/**
 * Marks a fragment that AppInjector injects when it is created.
 */
interface Injectable
