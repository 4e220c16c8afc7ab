// Stands in for Velocity's API, which is not served here.
package com.velocitypowered.api.event;

public @interface Subscribe {
}
