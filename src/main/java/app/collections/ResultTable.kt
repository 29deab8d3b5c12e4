package app.collections

/** The hash set OccupiedSlotCollector walks: a is one metadata byte per slot, b the slot values. */
internal class ResultTable(@JvmField val entries: Slots) {
    class Slots(@JvmField val a: LongArray, @JvmField val b: Array<Any?>)
}
