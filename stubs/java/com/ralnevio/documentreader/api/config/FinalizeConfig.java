// Stand-in for FinalizeConfig of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.config;

public class FinalizeConfig {
}
