package raltetia.DeathLocator.mlib.nbt.tags;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * One named tag; the value is null when the tag was not present.
 */
@Getter
@RequiredArgsConstructor
public abstract class CompoundTag<T> {

    /**
     * Both fields are final, so a tag never changes after it is constructed.
     */
    private final String name;

    private final T value;
}
