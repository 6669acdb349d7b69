package recycler;

import compat.ItemHolderInfo;

/**
 * Pre- and post-layout info of one holder; flag 1 disappearing, 4 pre, 8 post. Records are
 * reused through a small pool.
 */
public final class InfoRecord {
    public static final Pool pool = new Pool(20);

    public int flags;
    public ItemHolderInfo preInfo;
    public ItemHolderInfo postInfo;

    // A pooled record when one is free, else a new one.
    public static InfoRecord obtain() {
        InfoRecord record = pool.acquire();
        return record != null ? record : new InfoRecord();
    }

    /**
     * Keeps up to its size released records.
     */
    public static final class Pool {
        private final InfoRecord[] records;
        private int count;

        public Pool(int size) {
            records = new InfoRecord[size];
        }

        public synchronized InfoRecord acquire() {
            if (count == 0) {
                return null;
            }
            InfoRecord record = records[--count];
            records[count] = null;
            return record;
        }

        // false when the pool is full or already holds the record.
        public synchronized boolean release(InfoRecord record) {
            for (int i = 0; i < count; i++) {
                if (records[i] == record) {
                    return false;
                }
            }
            if (count == records.length) {
                return false;
            }
            records[count++] = record;
            return true;
        }
    }
}
