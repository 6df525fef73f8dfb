/*
 * Registers a global receiver for speech packets. Each payload is logged on the networking
 * callback and then handed to the client's executor. The SpeechData update therefore runs on the
 * client thread rather than the packet thread.
 */
package solranor.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import solranor.SpeechData;
import solranor.SpeechPayload;

public class SolraNorClient implements ClientModInitializer {
	private static final Logger LOGGER = LoggerFactory.getLogger("solranor/client");
	
	@Override
	public void onInitializeClient() {
		// Register packet receiver for speech sync
		ClientPlayNetworking.registerGlobalReceiver(SpeechPayload.ID,
			(SpeechPayload payload, ClientPlayNetworking.Context context) -> {
				LOGGER.info("Received speech payload: player={} text='{}'", payload.playerUuid(), payload.text());
				// Deferring the write through execute keeps it on the client thread, off the
				// packet callback.
				context.client().execute(() -> {
					SpeechData.setSpeech(payload.playerUuid(), payload.text());
					LOGGER.info("Set speech data for player {}", payload.playerUuid());
				});
			});
		
		LOGGER.info("Client initializer done");
	}
}
