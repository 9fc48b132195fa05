// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: only the members this app calls.
package com.anythink.core.api;

public class ATAdInfo {
}
