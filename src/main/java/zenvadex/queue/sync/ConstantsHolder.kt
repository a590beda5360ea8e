/*
 * Database file name and log tag shared by the database-opening code.
 */
package zenvadex.queue.sync

class ConstantsHolder {
    companion object {
        const val DB_NAME        = "pending_operation_db"
        const val LOG_TAG        = "nf_request_db"
    }
}
