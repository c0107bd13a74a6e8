// Stand-in for the trace SDK's entity listener (com.baidu.trace.api.entity.OnEntityListener, not served by any
// registry): callers override only what they need, so every callback is a no-op here. Called on the main thread.
package com.baidu.trace.api.entity;

public abstract class OnEntityListener {
    public void onEntityListCallback(EntityListResponse response) {
    }

    public void onDeleteEntityCallback(DeleteEntityResponse response) {
    }
}
