/*
 * Carries only the BindingBuildInfo annotation and has no members.
 */
package com.zennolix.vault;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {}
