/*
 * Handles the pet command for players who hold the pets.use permission. With no arguments it
 * prints usage. Otherwise it matches the first argument and the argument count to a subcommand and
 * calls into the Pet singleton, which keeps each player's pet keyed by UUID. Every subcommand
 * except select first requires that the player already has a pet. Returning false for an unmatched
 * form lets Bukkit show the command's usage text.
 */
package executor;

import main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

import pet.Pet;

public class Pets implements CommandExecutor{
	
	public boolean onCommand(CommandSender cs, Command command, String label, String[] args) {
		// Console and other non-player senders get no reply, since every subcommand needs the
		// sender's UUID and location.
		if (!(cs instanceof Player)) return true;
		Player p = (Player)cs;
		// Missing permission also returns true, so the player sees no message at all.
		if (!p.hasPermission("pets.use")) return true;
		if(args.length == 0){
			// The type list comes back sorted, and stripping the brackets from List.toString
			// leaves text such as "chicken, cow, horse".
			p.sendMessage("§7>> Types: " + Pet.getInstance().aviableTypes().toString().replace("[", "").replace("]", ""));
			p.sendMessage("§7>> /pet select <Type> | Select your Pet");
			p.sendMessage("§7>> /pet setname <Name> | Give your Pet a Name");
			p.sendMessage("§7>> /pet remove | Remove your Pet");
			p.sendMessage("§7>> /pet ride | Ride your Pet");
			p.sendMessage("§7>> /pet head | Sets Pet as Head");
			p.sendMessage("§7>> /pet call | Teleport the Pet to you");
			p.sendMessage("§7>> /pet baby | Set Pet to Baby");
			p.sendMessage("§7>> /pet adult | Set Pet to Adult");
			p.sendMessage("§7>> /pet agelock | Type again to Unlock");
			return true;
		}else{
			// select needs exactly two arguments. The type is lower-cased before the check because
			// aviableTypes holds lower-case names, so "Cow" is accepted as "cow".
			if(args.length == 2 && args[0].equalsIgnoreCase("select")){
				String type = args[1].toLowerCase();
				if(!Pet.getInstance().aviableTypes().contains(type)){
					p.sendMessage(Main.instance.prefix + "Not an Aviable Type!");
					return true;
				}
				// One pet per player: a second select is refused until remove is used.
				if(Pet.getInstance().pets.containsKey(p.getUniqueId())){
					p.sendMessage(Main.instance.prefix + "You got already a Pet");
					return true;
				}
				Pet.getInstance().spawnPet(p.getUniqueId(), type);
				p.sendMessage(Main.instance.prefix + "You selected §c" + type);
				
				return true;
			}else if(args.length >= 2 && args[0].equalsIgnoreCase("setname")){
				if(!Pet.getInstance().pets.containsKey(p.getUniqueId())){
					p.sendMessage(Main.instance.prefix + "You didn't got a Pet");
					return true;
				}
				String name = "";
				for(int i = 1; i < args.length; i++){
					name += args[i] + " ";
				}
				name = name.trim();
				name = name.replace("&", "§");
				Pet.getInstance().setDisplayName(Pet.getInstance().getPet(p.getUniqueId()), name);
				p.sendMessage(Main.instance.prefix + "Name set to: " + name);
				return true;
			}else if(args.length == 1 && args[0].equalsIgnoreCase("ride")){
				if(!Pet.getInstance().pets.containsKey(p.getUniqueId())){
					p.sendMessage(Main.instance.prefix + "You didn't got a Pet");
					return true;
				}
				Entity et = Pet.getInstance().getPet(p.getUniqueId());
				// ride mounts the player on the pet, while head below does the reverse and mounts
				// the pet on the player.
				et.setPassenger(p);				
				return true;
			}else if(args.length == 1 && args[0].equalsIgnoreCase("head")){
				if(!Pet.getInstance().pets.containsKey(p.getUniqueId())){
					p.sendMessage(Main.instance.prefix + "You didn't got a Pet");
					return true;
				}
				Entity et = Pet.getInstance().getPet(p.getUniqueId());
				p.setPassenger(et);	
				return true;
			}else if(args.length == 1 && args[0].equalsIgnoreCase("call")){
				if(!Pet.getInstance().pets.containsKey(p.getUniqueId())){
					p.sendMessage(Main.instance.prefix + "You didn't got a Pet");
					return true;
				}
				Entity et = Pet.getInstance().getPet(p.getUniqueId());
				et.teleport(p);
				p.sendMessage(Main.instance.prefix + "Teleported your Pet to you");
				return true;
			}else if(args.length == 1 && args[0].equalsIgnoreCase("baby")){
				if(!Pet.getInstance().pets.containsKey(p.getUniqueId())){
					p.sendMessage(Main.instance.prefix + "You didn't got a Pet");
					return true;
				}
				Entity et = Pet.getInstance().getPet(p.getUniqueId());
				// This Ageable check only decides which message to show; setBaby and setAdult
				// repeat the check themselves.
				if(et instanceof Ageable) Pet.getInstance().setBaby(et);
				else p.sendMessage(Main.instance.prefix + "Cannot set this to Baby");
				return true;
			}else if(args.length == 1 && args[0].equalsIgnoreCase("adult")){
				if(!Pet.getInstance().pets.containsKey(p.getUniqueId())){
					p.sendMessage(Main.instance.prefix + "You didn't got a Pet");
					return true;
				}
				Entity et = Pet.getInstance().getPet(p.getUniqueId());
				if(et instanceof Ageable) Pet.getInstance().setAdult(et);
				else p.sendMessage(Main.instance.prefix + "Cant set this to Adult");
				return true;
			}else if(args.length == 1 && args[0].equalsIgnoreCase("remove")){
				if(!Pet.getInstance().pets.containsKey(p.getUniqueId())){
					p.sendMessage(Main.instance.prefix + "You didn't got a Pet");
					return true;
				}
				// removePet despawns the entity and drops the player's entries from Pet's maps.
				Pet.getInstance().removePet(p.getUniqueId());
				p.sendMessage(Main.instance.prefix + "You removed your Pet");
				return true;
			}else if(args.length == 1 && args[0].equalsIgnoreCase("agelock")){
				if(!Pet.getInstance().pets.containsKey(p.getUniqueId())){
					p.sendMessage(Main.instance.prefix + "You didn't got a Pet");
					return true;
				}
				// agelock toggles: each call reads the current lock and stores the opposite. For a
				// pet that is not Ageable, isAgeLocked returns false and setAgeLock does nothing,
				// so the "locked" message repeats with no effect.
				if(!Pet.getInstance().isAgeLocked(Pet.getInstance().getPet(p.getUniqueId()))){
					Pet.getInstance().setAgeLock(Pet.getInstance().getPet(p.getUniqueId()), true);
					p.sendMessage(Main.instance.prefix + "You locked the Age of your Pet");
				}else{
					Pet.getInstance().setAgeLock(Pet.getInstance().getPet(p.getUniqueId()), false);
					p.sendMessage(Main.instance.prefix + "You unlocked the Age of your Pet");
				}
				return true;
			}else{
				// Wrong argument counts fall through to here, for example "/pet ride now" or "/pet
				// select" with no type.
				return false;
			}
		}
	}
}
