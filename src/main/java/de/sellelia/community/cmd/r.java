package de.sellelia.community.cmd;

import de.sellelia.community.Arrays.PlayerMessages;
import de.sellelia.community.Arrays.SpyArray;
import de.sellelia.community.MuteManager.MuteManager;
import de.sellelia.community.MySQL.MySQL_Mute;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class r implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(MySQL_Mute.isConnected()) {
				if(MuteManager.isMuted(getUUID(p.getName()))) {
					long current = System.currentTimeMillis();
					long end = MuteManager.getEnd(p.getUniqueId().toString());
					String Dauer = MuteManager.getDauer(getUUID(p.getName()));
					if(end == -1L | Dauer.equals("§4PERMANENT")) {	
							p.sendMessage("§cDu wurdest §4PERMANENT §caus dem Chat gebannt§8!");
							p.sendMessage("§eMutegrund§8: §c" + MuteManager.getReason(p.getUniqueId().toString()));
					} else if(current < end | end == current) {
							p.sendMessage("§cDu wurdest für §4" + MuteManager.getDauer(p.getUniqueId().toString()) + " §caus dem Chat gebannt§8!");
							p.sendMessage("§eMutegrund§8: §c" + MuteManager.getReason(p.getUniqueId().toString()));
							p.sendMessage("§aVerbleibende Zeit§8: §e" + MuteManager.getRemainingTime(getUUID(p.getName())));
					} else {
						MuteManager.unmute(p.getUniqueId().toString());
			if (PlayerMessages.msg.containsKey(p)) {
				Player target = PlayerMessages.msg.get(p);
				if (Bukkit.getPlayer(target.getName()) != null) {
					if (args.length >= 1) {
						String msg = "";
						for (int i = 0; i < args.length; i++) {
							msg = msg + " " + args[i];
						}
						SpyArray.sendAll(p, msg);
						target.sendMessage("§7[§cFriends§7] " + p.getDisplayName() + " §e -> §cdir§7: §e" + msg);
						p.sendMessage("§7[§cFriends§7] §cDu §e-> " + target.getDisplayName() + "§7: " + msg);
					} else {
						p.sendMessage("§c/r <Message>");
					}

				} else {
					p.sendMessage("§cDieser Spieler ist nicht online.");
				}
			} 
				}
				} else {
					if (PlayerMessages.msg.containsKey(p)) {
						Player target = PlayerMessages.msg.get(p);
						if (Bukkit.getPlayer(target.getName()) != null) {
							if (args.length >= 1) {
								String msg = "";
								for (int i = 0; i < args.length; i++) {
									msg = msg + " " + args[i];
								}
								SpyArray.sendAll(p, msg);
								target.sendMessage("§7[§cFriends§7] " + p.getDisplayName() + " §e -> §cdir§7: §e" + msg);
								p.sendMessage("§7[§cFriends§7] §cDu §e-> " + target.getDisplayName() + "§7: " + msg);
							} else {
								p.sendMessage("§c/r <Message>");
							}

						} else {
							p.sendMessage("§cDieser Spieler ist nicht online.");
						}
					}
				}
			} else {
				p.sendMessage("§4[ERROR] §cEs besteht keine Datenbankverbindung");
			}
				
		}
		return true;
	}
	
	private String getUUID(String Playername) {
		return Bukkit.getOfflinePlayer(Playername).getUniqueId().toString();
	}

}
