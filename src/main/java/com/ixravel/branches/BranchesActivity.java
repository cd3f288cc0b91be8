package com.ixravel.branches;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The concept's branches, opened from the home page.
 */
public class BranchesActivity extends AppCompatActivity {
}
