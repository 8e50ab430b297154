/*
 * Encodes a CommandError into a growable heap buffer and a two-ledger ManagedLedgerInfo into a
 * byte array, parses each into a new object, and prints what was read. Both follow the same
 * pattern: chained setters, then writeTo or toByteArray, then parseFrom given either a length or a
 * whole array.
 */
package systems.networking.example;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import org.apache.bookkeeper.mledger.proto.ManagedLedgerInfo;
import org.apache.pulsar.common.api.proto.CommandError;
import org.apache.pulsar.common.api.proto.ServerError;

/**
 * Writes a wire command and a managed-ledger record to bytes, parses both back and prints what was read.
 */
public class RoundTrip {

    public static void main(String[] args) {
        CommandError error = new CommandError()
                .setRequestId(42)
                .setError(ServerError.TopicNotFound)
                .setMessage("topic persistent://public/default/orders does not exist");
        ByteBuf buf = Unpooled.buffer();
        error.writeTo(buf);
        CommandError readError = new CommandError();
        // The buffer was empty before writeTo, so all of its readable bytes are exactly this one
        // message.
        readError.parseFrom(buf, buf.readableBytes());
        System.out.println("CommandError: requestId=" + readError.getRequestId()
                + " error=" + readError.getError() + " message=" + readError.getMessage());

        ManagedLedgerInfo info = new ManagedLedgerInfo();
        info.addLedgerInfo().setLedgerId(7).setEntries(100).setSize(4096).setTimestamp(1_700_000_000_000L);
        // This ledger sets no timestamp, so hasTimestamp is false after parsing and its printed
        // line leaves the timestamp out.
        info.addLedgerInfo().setLedgerId(8).setEntries(5).setSize(512);
        byte[] bytes = info.toByteArray();
        ManagedLedgerInfo readInfo = new ManagedLedgerInfo();
        readInfo.parseFrom(bytes);
        System.out.println("ManagedLedgerInfo: " + bytes.length + " bytes, " + readInfo.getLedgerInfosCount() + " ledgers");
        for (ManagedLedgerInfo.LedgerInfo ledger : readInfo.getLedgerInfosList()) {
            System.out.println("  ledger " + ledger.getLedgerId() + ": entries=" + ledger.getEntries()
                    + " size=" + ledger.getSize()
                    + (ledger.hasTimestamp() ? " timestamp=" + ledger.getTimestamp() : ""));
        }
    }
}
