package app.collections

/** The hash set OccupiedSlotCollector walks, a ScatterSet's storage: metadata is one byte per slot, elements the slot values. */
internal class ResultTable(@JvmField val entries: Slots) {
    class Slots(@JvmField val metadata: LongArray, @JvmField val elements: Array<Any?>)
}
