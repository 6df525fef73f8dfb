package solranor;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SolraNor implements ModInitializer {
	public static final String MOD_ID = "solranor";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Speech Heads mod initialized!");
		
		// Register custom payload type
		PayloadTypeRegistry.playS2C().register(SpeechPayload.ID, SpeechPayload.CODEC);
		
		// Capture chat messages from all players and broadcast to all clients
		ServerMessageEvents.CHAT_MESSAGE.register((signedMessage, sender, params) -> {
			// Only the plain string is kept; any styling in the message is dropped.
			String text = signedMessage.method_46291().getString();
			LOGGER.info("Chat message from {}: '{}'", sender.method_5477().getString(), text);
			
			// Store it server-side
			SpeechData.setSpeech(sender, text);
			
			// Broadcast to all connected players
			SpeechPayload payload = new SpeechPayload(sender.method_5667(), text);
			// The sender is not skipped, so the sender's own client also receives the payload and
			// shows its own bubble.
			for (class_3222 recipient : sender.method_5682().method_3760().method_14571()) {
				ServerPlayNetworking.send(recipient, payload);
			}
		});
		
		// Register /solranor command
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			dispatcher.register(class_2170.method_9247("solranor")
				.then(class_2170.method_9244("text", StringArgumentType.greedyString())
					.executes(context -> {
						// greedyString takes the rest of the input, spaces included, as one
						// argument.
						String text = StringArgumentType.getString(context, "text");
						class_3222 player = context.getSource().method_9207();
						
						// Store it server-side
						SpeechData.setSpeech(player, text);
						
						// Broadcast to all connected players
						SpeechPayload payload = new SpeechPayload(player.method_5667(), text);
						for (class_3222 recipient : context.getSource().method_9211().method_3760().method_14571()) {
							ServerPlayNetworking.send(recipient, payload);
						}
						
						context.getSource().method_9226(() -> class_2561.method_43470("§aSpeech bubble updated!"), false);
						// Returning 1 reports success to Brigadier.
						return 1;
					})
				)
				.executes(context -> {
					// No text = just clear
					class_3222 player = context.getSource().method_9207();
					// Bare /solranor clears the bubble; the empty text sent below makes each
					// client remove its entry, because SpeechData treats blank text as removal.
					SpeechData.removeSpeech(player);
					
					// Broadcast clear to all
					SpeechPayload payload = new SpeechPayload(player.method_5667(), "");
					for (class_3222 recipient : context.getSource().method_9211().method_3760().method_14571()) {
						ServerPlayNetworking.send(recipient, payload);
					}
					
					context.getSource().method_9226(() -> class_2561.method_43470("§eSpeech bubble cleared!"), false);
					return 1;
				})
			);
		});
	}
}
