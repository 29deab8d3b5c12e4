/*
 * Yields each element whose metadata byte is below 128, scanning the metadata words eight one-byte
 * slots at a time, lowest byte first, and indexing elements by word index times eight plus slot.
 */
package app.collections

@PublishedApi
internal class OccupiedSlotCollector(private val table: ResultTable) {
    suspend fun SequenceScope<Any?>.collect() {
        val elements = table.entries.elements
        val metadata = table.entries.metadata
        // With fewer than two metadata words, nothing is yielded.
        val lastWord = metadata.size - 2
        if (lastWord < 0) return
        for (wordIndex in 0..lastWord) {
            var word = metadata[wordIndex]
            // Skip words in which every slot is empty or deleted
            if (word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L == -0x7f7f7f7f7f7f7f80L) continue
            // The last scanned word checks only its low seven slots.
            val slotCount = if (wordIndex == lastWord) 7 else 8
            for (i in 0 until slotCount) {
                val slot = word and 0xffL
                if (slot < 128) {
                    // For example, word 2, slot 3 yields element 19.
                    yield(elements[(wordIndex shl 3) + i])
                }
                word = word shr 8
            }
            if (slotCount != 8) return
        }
    }
}
